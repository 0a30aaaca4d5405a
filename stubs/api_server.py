"""Stand-in for the vehicle platform's API server, which can't be had here.

Loads vehicles (id -> name, orgId, isDefault, timezone, userId, workingHours) from a JSON data file,
keeps them in memory and answers the four routes of WorkingHoursAPI from that state.
Usage: python3 stubs/api_server.py [data-file] [port]
"""
import itertools
import json
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

data_file = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), "vehicles.json")
port = int(sys.argv[2]) if len(sys.argv) > 2 else 8765
with open(data_file) as f:
    vehicles = json.load(f)
overrides = {}  # override id -> vehicle id
new_ids = (f"override-{n}" for n in itertools.count(1))


def hours(vehicle):
    return {key: vehicle[key] for key in ("name", "orgId", "isDefault", "timezone", "workingHours")}


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        if body is None:
            return self.send_error(404)
        data = json.dumps(body).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        path = urlsplit(self.path).path
        if m := re.fullmatch(r"/api/v1/vehicles/([^/]+)/working-hours", path):
            return self.answer(hours(vehicles[m[1]]) if m[1] in vehicles else None)
        if m := re.fullmatch(r"/api/v1/working-hours/users/([^/]+)/overrides", path):
            return self.answer({"workingHours": [entry for vehicle in vehicles.values() if vehicle["userId"] == m[1]
                                                 for entry in vehicle["workingHours"] if entry["id"] in overrides]})
        self.answer(None)

    def do_POST(self):
        url = urlsplit(self.path)
        vehicle_id = parse_qs(url.query).get("vehicleId", [None])[0]
        if url.path != "/api/v1/working-hours/override" or vehicle_id not in vehicles:
            return self.answer(None)
        override_id = next(new_ids)
        overrides[override_id] = vehicle_id
        vehicles[vehicle_id]["workingHours"].append({"id": override_id})
        self.answer(hours(vehicles[vehicle_id]))

    def do_DELETE(self):
        m = re.fullmatch(r"/api/v1/working-hours/override/([^/]+)", urlsplit(self.path).path)
        if not m or m[1] not in overrides:
            return self.answer(None)
        vehicle = vehicles[overrides.pop(m[1])]
        vehicle["workingHours"] = [entry for entry in vehicle["workingHours"] if entry["id"] != m[1]]
        self.answer(hours(vehicle))


print(f"API stand-in on http://localhost:{port}/ with {data_file}", flush=True)
HTTPServer(("127.0.0.1", port), Handler).serve_forever()
